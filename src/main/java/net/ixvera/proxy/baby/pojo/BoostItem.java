/*
 * Carries a boost item's title and icon resources and colour for OptimizeResultDialog; of the
 * constructor's arguments, only those three are kept.
 */
package net.ixvera.proxy.baby.pojo;

/** An item whose result page OptimizeResultDialog shows. */
public final class BoostItem {
    public final int titleRes;
    public final int iconRes;
    /** Colour as "#rrggbb". */
    public final String colour;

    public BoostItem(int id, int titleRes, int iconRes, String colour, String event, Object extra) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.colour = colour;
    }
}
