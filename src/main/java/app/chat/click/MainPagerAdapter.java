package app.chat.click;

import androidx.fragment.app.y_2;
import androidx.viewpager2.adapter.d_2;

import com.google.android.gms.internal.ads.aq0;

public final class MainPagerAdapter extends d_2 {
    public MainPagerAdapter(y_2 fa) {
        super(fa);
        aq0.h(fa, "fa");
    }

    @Override
    public final int a() {
        return 4;
    }
}
