// Stand-in for the support library's Fragment: the framework Fragment under the support names.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    public Activity c() { return getActivity(); }
    public Bundle h() { return getArguments(); }
    public void m(Bundle args) { setArguments(args); }
    public Resources u() { return getResources(); }
    public Context j() { return getContext(); }
    public void a(Intent intent) { startActivity(intent); }
    public String a(int resId) { return getString(resId); }
    public LayoutInflater p() { return getLayoutInflater(); }
    public View z() { return getView(); }
    public FragmentManager i() { return new FragmentManager(getChildFragmentManager()); }
    public FragmentManager e() { return new FragmentManager(getFragmentManager()); }

    // Hooks reached from the framework callbacks below: create, create view, destroy, pause, resume.
    public void c(Bundle savedInstanceState) {}
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void J() {}
    public void N() {}
    public void O() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        J();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        N();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        O();
    }
}
