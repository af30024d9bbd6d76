/*
 * Reacts to a tap on a TapTargetView hint shown over MainActivity by dismissing the hint and
 * opening the activity's change-name dialog.
 */
package app.chat.click;

import app.chat3.ChatViewModel;

import com.galnorio.WhatsUp.MainActivity;
import com.google.android.gms.internal.ads.aq0;
import com.getkeepsafe.taptargetview.TapTargetView;

public final class MainActivityCallback extends TapTargetView.Listener {
    /**
     * The activity whose showChangeNameDialog runs on each target tap.
     */
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onTargetClick(TapTargetView view) {
        aq0.h(view, "view");
        // The hint is dismissed before the change-name dialog opens.
        view.dismiss(true);
        ChatViewModel chatViewModel = MainActivity.viewModel;
        this.activity.showChangeNameDialog();
    }
}
