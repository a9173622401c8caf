/*
 * Base contract for any element that exposes a list of annotations.
 */
package app.reflect;

import java.util.List;

public interface KAnnotated {

    public abstract List getAnnotations();
}
