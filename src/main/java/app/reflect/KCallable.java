/*
 * Describes something callable with positional arguments or a map of named ones, and exposes its
 * visibility, modifiers, parameters, return type and type parameters.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface KCallable extends KAnnotated {
    public abstract Object call(Object... args);

    public abstract Object callBy(Map args);

    public abstract KVisibility getVisibility();

    public abstract boolean isFinal();

    public abstract boolean isOpen();

    public abstract boolean isAbstract();

    public abstract List getParameters();

    public abstract KType getReturnType();

    public abstract List getTypeParameters();
}
