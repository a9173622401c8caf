/*
 * Checks that two abstract view bases, SponsorshipExplorePagerLayout and EmptyStateView, can be
 * built on a context through empty anonymous subclasses and bound and unbound with ButterKnife.
 */
package org.sytanix.mobilbagis.view.layout;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.junit.Test;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.EmptyStateView;

/** The abstract view bases are built on their context and bind their view through ButterKnife. */
public class ViewBasesTest extends AppTestBase {

    @Test
    public void theAbstractBasesBuildAndBindTheirViews() {
        SponsorshipExplorePagerLayout pager = new SponsorshipExplorePagerLayout(app()) {};
        ImageView icon = new ImageView(app());
        icon.setId(R.id.ivIcon);
        pager.addView(icon);
        Unbinder binding = ButterKnife.bind(pager);
        // Binding finds the child by its id and stores it in the field.
        assertSame(icon, pager.ivIcon);
        binding.unbind();
        // Unbinding clears the bound field back to null.
        assertNull(pager.ivIcon);

        EmptyStateView empty = new EmptyStateView(app()) {};
        TextView title = new TextView(app());
        title.setId(R.id.tvTitle);
        empty.addView(title);
        // This part has no assertion; it passes as long as binding and unbinding the empty state
        // view do not throw.
        ButterKnife.bind(empty).unbind();
    }
}
