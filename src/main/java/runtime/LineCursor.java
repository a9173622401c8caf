package runtime;

/** Reads a table of nested groups, some of which are nodes. */
public interface LineCursor {
    int anchorIndex(Span span);

    int getCurrentGroup();

    int getParent();

    int parentOf(int index);

    boolean isNode(int index);

    boolean isCurrentNode();

    Object nodeAt(int index);

    int nodeCount(int index);

    int groupSize(int index);

    boolean indexInGroup(int index, int group);

    boolean indexInCurrentGroup(int index);

    boolean indexInParent(int index);

    void startGroup();

    void endGroup();

    int skipGroup();

    void skipToGroupEnd();
}
