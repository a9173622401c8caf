/*
 * Public abstract end of the chain LeafBase, MidBase, RootBase, CoreBase.
 */
package core.base;

public abstract class LeafBase extends MidBase {
}
