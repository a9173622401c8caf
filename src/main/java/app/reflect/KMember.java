/*
 * Marker that places a callable in the member hierarchy without adding methods.
 */
package app.reflect;

public interface KMember extends KCallable {
}
