package app.listener;

import org.sytanix.mobilbagis.model.entity.BaseEntity;

/** Told which item of a list was tapped. */
public interface ItemClickListener<T extends BaseEntity> {
    /**
     * T is bound to BaseEntity, so any app entity can be a row.
     */
    void onItemClick(T item);
}
