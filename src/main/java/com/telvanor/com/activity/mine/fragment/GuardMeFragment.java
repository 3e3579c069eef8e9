package com.telvanor.com.activity.mine.fragment;

/** Those who guard me (type "2"), the second page of MineGuardActivity; the list of IGuardFragment. */
public class GuardMeFragment extends IGuardFragment {
    public static GuardMeFragment newInstance(String type, String param2) {
        return withArgs(new GuardMeFragment(), type, param2);
    }
}
