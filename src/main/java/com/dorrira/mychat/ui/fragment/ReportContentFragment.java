/*
 * Shows a dialog where a reason is picked from a radio group and extra text may be typed. It fills
 * the report_message string with the target's type, id, the chosen button's label and the trimmed
 * text, sends the result, confirms with a toast and closes.
 */
package com.dorrira.mychat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.databinding.ReportDialogBinding;

import java.io.Serializable;

/**
 * Reports a user to the server's moderator. The protocol has no report command: the report is a
 * private text message to Constants.System.ELISA_UIN.
 */
public class ReportContentFragment extends DialogFragment {

    /**
     * Serializable, so it can travel in the arguments bundle and survive recreation of the
     * fragment.
     */
    public static class ReportType implements Serializable {

        public enum Type {
            USER
        }

        private final Integer id;
        private final Type type;

        public ReportType(Integer id, Type type) {
            this.id = id;
            this.type = type;
        }
    }

    /**
     * The framework recreates fragments through this constructor and then restores the saved
     * arguments.
     */
    public ReportContentFragment() {
    }

    public ReportContentFragment(ReportType reportType) {
        Bundle args = new Bundle();
        args.putSerializable("reportType", reportType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ReportType reportType = (ReportType) requireArguments().getSerializable("reportType");
        ReportDialogBinding b = ReportDialogBinding.inflate(inflater, container, false);
        b.reportButton.setOnClickListener(v -> {
            // A button in the group must be checked before the report button is pressed, because
            // its label goes into the message.
            RadioButton reason = b.rg.findViewById(b.rg.getCheckedRadioButtonId());
            CommandsExecutor.getInstance().sendTextMessagePrivate(Constants.System.ELISA_UIN, getString(R.string.report_message,
                    reportType.type, reportType.id, reason.getText(), b.reportReason.getText().toString().trim()), Constants.MsgType.TEXT);
            Toast.makeText(requireContext(), R.string.report_sent, Toast.LENGTH_SHORT).show();
            dismiss();
        });
        return b.getRoot();
    }
}
