/*
 * Last guide page: a tap on tv_now opens QuickLoginActivity and saves "isFirstEnter" as "true" in
 * shared preferences.
 */
package com.telvanor.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.telvanor.com.R;
import com.telvanor.com.activity.login.QuickLoginActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public class WelcomeThreeFragment extends Fragment {

    private View view;
    private ImageView mIntoAppBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.welcome3_fragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIntoAppBtn = view.findViewById(R.id.tv_now);
        mIntoAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both steps run on every tap: the login screen is started first and the flag is
                // written afterwards. Nothing here finishes the guide activity.
                Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                startActivity(intent);
                SharedPreferencesUtils.saveString(getContext(),"isFirstEnter","true");
            }
        });
    }
}
