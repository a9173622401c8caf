package core.base;

/**
 * Package-private abstract link from LeafBase to RootBase; adds no members.
 */
abstract class MidBase extends RootBase {
}
