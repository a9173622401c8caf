/*
 * Overlay prompt, built from its own layout and declared in XML, that shows itself briefly and
 * then hides again whenever showAndFadeOut is called.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;

public class AddedToBasketPrompt extends FrameLayout {

    public AddedToBasketPrompt(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater.from(context).inflate(R.layout.layout_added_to_basket_prompt, this);
        ButterKnife.bind(this);
    }

    // Fades in, waits, then fades out and hides the prompt.
    public void showAndFadeOut() {
        // Zeroing alpha before making it visible means it appears fully transparent, so the
        // fade-in starts from 0 even if an earlier run left it opaque.
        setVisibility(View.INVISIBLE);
        setAlpha(0);
        setVisibility(View.VISIBLE);

        animate()
                .alpha(1)
                .setDuration(500)
                .withEndAction(() -> {
                    // Chained in the end action so the fade-out begins only after the fade-in: 500
                    // ms in, 2000 ms held, 500 ms out, about 3 s before GONE.
                    animate()
                            .setStartDelay(2000)
                            .alpha(0)
                            .setDuration(500)
                            .withEndAction(() -> setVisibility(View.GONE))
                            .start();
                })
                .start();
    }

}
