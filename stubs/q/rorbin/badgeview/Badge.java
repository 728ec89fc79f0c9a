// Working replacement of the BadgeView library (q.rorbin.badgeview) for this app, written from
// the app's calls; the library is not served from any registry this build uses.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A badge drawn over a target view. The setters return the badge for chaining.
 */
public interface Badge {

    /**
     * Text shown in the badge; null or "" hides it.
     */
    Badge setBadgeText(String badgeText);

    /**
     * Kept for the callers: it only matters for number badges, which this app does not use.
     */
    Badge setExactMode(boolean isExact);

    /**
     * Where the badge sits on the target, a {@link android.view.Gravity} combination such as
     * Gravity.END | Gravity.TOP.
     */
    Badge setBadgeGravity(int gravity);

    /**
     * Distance from the target's edges the gravity names, in dp (isDpValue true) or px.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /**
     * Space around the text inside the badge, in dp (isDpValue true) or px.
     */
    Badge setBadgePadding(float padding, boolean isDpValue);

    /**
     * Size of the badge text, in sp (isSpValue true) or px.
     */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    /**
     * Shows the badge over target: target is put in a frame at its place in its parent, with
     * the badge on top of it.
     */
    Badge bindTarget(View targetView);
}
