package runtime;

/** Visited as the cursor enters (down) and leaves (up) nodes. */
public interface LineSink {
    /**
     * Each down is matched by one later up when the cursor leaves that node.
     */
    void down(Object node);

    void up();
}
