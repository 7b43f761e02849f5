package standin;

import android.content.Context;
import android.view.View;

/**
 * Part of the ad SDK stand-ins in stubs/ads: a plain view that draws nothing and measures to the
 * size of the ad it stands for, in dp. A width of 0 takes the width it is given.
 */
public class AdSpace extends View {
    private final int widthDp;
    private final int heightDp;

    public AdSpace(Context context, int widthDp, int heightDp) {
        super(context);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = widthDp == 0 ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(widthDp * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(Math.round(heightDp * density), heightMeasureSpec));
    }
}
