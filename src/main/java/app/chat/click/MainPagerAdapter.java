package app.chat.click;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.status.CallsFragment;
import app.status.ChatsFragment;
import app.status.StatusFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentActivity fa) {
        super(fa);
        Intrinsics.checkNotNullParameter(fa, "fa");
    }

    @Override
    public final int getItemCount() {
        return 4;
    }

    /**
     * The pages of MainActivity's tabs: 0 the icon tab, 1 Chats, 2 Updates, 3 Calls. Page 0 has
     * no class of its own and stays a plain Fragment. ChatsFragment (1), StatusFragment (2) and
     * CallsFragment (3) each take their case here as their issue brings them into the build;
     * until then their page is a plain Fragment too.
     */
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new ChatsFragment();
            case 2:
                return new StatusFragment();
            case 3:
                return new CallsFragment();
            default:
                return new Fragment();
        }
    }
}
