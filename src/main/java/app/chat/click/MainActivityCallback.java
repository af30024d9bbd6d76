package app.chat.click;

import app.chat3.ChatViewModel;
import app.ui.ToggleTarget;

import com.galnorio.WhatsUp.MainActivity;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.gms.internal.ads.bq0;

public final class MainActivityCallback extends bq0 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void d(ToggleTarget view) {
        aq0.h(view, "view");
        // The view is set back to enabled before the change-name dialog opens.
        view.setEnabled(true);
        ChatViewModel chatViewModel = MainActivity.viewModel;
        this.activity.showChangeNameDialog();
    }
}
