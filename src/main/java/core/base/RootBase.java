package core.base;

/**
 * Package-private abstract class that extends CoreBase and adds no members.
 */
abstract class RootBase extends CoreBase {
}
