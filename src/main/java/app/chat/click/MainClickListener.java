/*
 * Handles two clicks on MainActivity: variant 0 hides the binding's title view, and any other
 * variant opens the change-name dialog.
 */
package app.chat.click;

import android.view.View;
import android.widget.TextView;

import com.galnorio.WhatsUp.databinding.ActivityMainBinding;

import app.chat3.ChatViewModel;

import com.galnorio.WhatsUp.MainActivity;
import com.google.android.gms.internal.ads.aq0;

public final class MainClickListener implements View.OnClickListener {
    /**
     * 0 hides the title; every other value opens the dialog.
     */
    public final int variant;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                ChatViewModel chatViewModel = MainActivity.viewModel;
                aq0.h(mainActivity, "this$0");
                ActivityMainBinding binding = mainActivity.binding;
                // A null binding makes this branch throw; otherwise visibility 8, which is
                // View.GONE, hides the title and frees its space in the layout.
                if (binding != null) {
                    ((TextView) binding.title).setVisibility(8);
                    return;
                } else {
                    aq0.z("binding");
                    throw null;
                }
            default:
                ChatViewModel chatViewModel2 = MainActivity.viewModel;
                aq0.h(mainActivity, "this$0");
                mainActivity.showChangeNameDialog();
                return;
        }
    }
}
