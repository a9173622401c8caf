/*
 * Declares an empty, package-private abstract class with no members.
 */
package core.base;

abstract class CoreBase {
}
