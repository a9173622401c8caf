/*
 * Enumerates eighteen home layouts by numeric style, 1 to 18, each flagged with isTop;
 * valueOf(int) maps an int id back to a constant.
 */
package app.model;

public enum HomeViewStyle {
    VIEW_01(1, false),
    VIEW_02(2, false),
    VIEW_03(3, false),
    VIEW_04(4, true),
    VIEW_05(5, true),
    VIEW_06(6, true),
    VIEW_07(7, false),
    VIEW_08(8, true),
    VIEW_09(9, false),
    VIEW_10(10, false),
    VIEW_11(11, false),
    VIEW_12(12, false),
    VIEW_13(13, false),
    VIEW_14(14, true),
    VIEW_15(15, true),
    VIEW_16(16, true),
    VIEW_17(17, true),
    VIEW_18(18, true);


    /**
     * Overloads the built-in valueOf(String); an unmatched id, such as 0 or 19, returns VIEW_01.
     */
    public static HomeViewStyle valueOf(int seriesId) {
        for (HomeViewStyle style : HomeViewStyle.values()) {
            if (style.getStyle() == seriesId) {
                return style;
            }
        }
        return HomeViewStyle.VIEW_01;
    }

    HomeViewStyle(int style, boolean isTop) {
        this.style = style;
        this.isTop = isTop;
    }

    private int style;
    /**
     * True for styles 4 to 6, 8 and 14 to 18.
     */
    private boolean isTop;

    public int getStyle() {
        return style;
    }

    public boolean isTop() {
        return isTop;
    }
}
