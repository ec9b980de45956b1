/*
 * Shows the app's about screen: onCreateView inflates the layout, fills in the installed version
 * and routes taps on the email, website, rate and privacy rows through onClick. Each row starts an
 * outside activity and shows a short toast when no app can handle it. onResume makes the root view
 * focusable so it receives the back key, which ExitKeyListener turns into an exit confirmation
 * whose two buttons both report to exitListener.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavia.channelnine.tvhd.R;

public class AboutFragment extends Fragment implements View.OnClickListener{

    private LinearLayout emailLayout, websiteLayout, rateLayout, privacyLayout;
    private TextView versionText;

    @Override
    public void onResume() {
        super.onResume();

        // The view must be focusable in touch mode and hold focus, or its key listener never sees
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new ExitKeyListener(this));

    }

    /**
     * One listener serves both buttons of the exit dialog; ExitClickListener finishes the activity
     * only for the positive button.
     */
    DialogInterface.OnClickListener exitListener = new ExitClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_more, container, false);

        emailLayout = v.findViewById(R.id.emailLayout);
        websiteLayout = v.findViewById(R.id.websiteLayout);
        rateLayout = v.findViewById(R.id.rateAppLayout);
        privacyLayout = v.findViewById(R.id.privacyLayout);
        versionText = v.findViewById(R.id.versionText);

        emailLayout.setOnClickListener(this);
        websiteLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);

        String version = null;

        // If the package lookup fails, the exception is only printed and the version text keeps
        // whatever the layout gave it.
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            versionText.setText("Version "+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return  v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.websiteLayout:
                String url = getResources().getString(R.string.url);

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // With no app able to open the URL, startActivity throws ActivityNotFoundException
                // and a toast is shown instead of the fragment crashing.
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "No browser installed.", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.emailLayout:
                Intent email = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email, and the
                // recipient comes from the email string resource.
                email.setType("message/rfc822");
                String[] mailto = { getResources().getString(R.string.email) };
                email.putExtra(Intent.EXTRA_EMAIL, mailto);

                try {
                    // the user can choose the email client
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(),
                            "There are no email clients installed.", Toast.LENGTH_SHORT)
                            .show();
                }

                break;
            case R.id.rateAppLayout:
                // The market scheme opens the store app on this package's page; the flags keep
                // that screen out of history and open it as its own document task.
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Without a store app, the same page is tried as a web URL, and only when that
                    // also has no handler is the toast shown.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                    } catch (ActivityNotFoundException noBrowser) {
                        Toast.makeText(getActivity(), "No browser installed.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.privacyLayout:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacy_url))));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "No browser installed.", Toast.LENGTH_SHORT).show();
                }
                break;
        }


    }
}
