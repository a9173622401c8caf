/*
 * A callable that also reports the suspend, external, infix, operator and inline modifiers.
 */
package app.reflect;

import functions.KFunctionInfo;

public interface KFunction extends KCallable, KFunctionInfo {
    public abstract boolean isSuspend();

    public abstract boolean isExternal();

    public abstract boolean isInfix();

    public abstract boolean isOperator();

    public abstract boolean isInline();

}
