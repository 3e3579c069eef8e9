package com.telvanor.com.fragment.homeTwo;

/**
 * The page FollowDynamicFragment.newInstance builds: the followed users' dynamics, bound through
 * NearDynamicFragment_ViewBinding (the same views; the refresh layout by its refreshLayout id).
 */
public class NearDynamicFragment extends FollowDynamicFragment {
}
