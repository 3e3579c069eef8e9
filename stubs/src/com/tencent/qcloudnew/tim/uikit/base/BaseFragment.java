// Stands in for the TUIKit library copy: base of the kit's screens (platform fragments, as the chat hosts add them).
package com.tencent.qcloudnew.tim.uikit.base;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}
