/*
 * Inflates the sign-in layout and wires its button to an anonymous Firebase sign-in; on success
 * the host activity swaps in the backup and restore screen, on failure a toast is shown.
 */
package com.obdeVik.reach_it.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.SignInButton;
import com.google.firebase.auth.FirebaseAuth;
import com.obdeVik.reach_it.R;

/**
 * Sign-in screen of the cloud backup, hosted by LoginActivity: the sign-in button signs in and then
 * the host shows the backup and restore screen.
 */
public class LoginFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        SignInButton signInButton = view.findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(v -> signIn());
        return view;
    }

    private void signIn() {
        // The listener is tied to the activity, so it is removed when the activity stops, and a
        // sign-in finishing after that switches no screen and shows no toast.
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(requireActivity(), task -> {
            // The host is cast to LoginActivity, so this fragment works only inside that activity.
            if (task.isSuccessful()) {
                ((LoginActivity) requireActivity()).showBackupRestoreFragment();
            } else {
                Toast.makeText(requireContext(), "Sign in failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
