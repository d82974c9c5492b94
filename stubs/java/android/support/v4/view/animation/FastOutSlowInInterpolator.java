/*
 * Stand-in for the support library's FastOutSlowInInterpolator (com.android.support:interpolator),
 * which SmartRefreshLayout's MaterialHeader loads and which is not among the served support AARs:
 * the material "standard" easing, a cubic curve from (0,0) to (1,1) with control points
 * (0.4,0) and (0.2,1), evaluated by the platform's PathInterpolator.
 */
package android.support.v4.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator implements Interpolator {
    private final Interpolator curve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
