/*
 * DialogFragment that shows a frameless dialog with a transparent background, sized to 80% of the
 * display width and 90% of its height. newInstance stores an integer selector in the arguments,
 * and both onCreateView and onViewCreated read it back. Only the value 2 inflates the PDF editor
 * layout and wires its download and close buttons. checkSizeWindow is applied again on view
 * creation and on resume, so the window keeps that size.
 */
package com.zenvafen.imageconverter.home;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.zenvafen.helper.Helper;
import com.zenvafen.imageconverter.R;

import javax.annotation.Nullable;

public class DownloadAppDialog extends DialogFragment {
    /**
     * Use this factory rather than the constructor: the selector goes into the arguments bundle,
     * which getArguments reads later and which is restored when the fragment is recreated.
     */
    public static DownloadAppDialog newInstance(int selector) {
        DownloadAppDialog f = new DownloadAppDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("anIntToSend", selector);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int selector = getArguments().getInt("anIntToSend");

        // For any selector other than 2 no listeners are attached, because no layout with these
        // buttons was inflated in onCreateView.
        if (selector == 2) {
            Button btDownloadPdfEditor = view.findViewById(R.id.download_pdf_editor);

            // Opens the Play Store page for the package name given here.
            btDownloadPdfEditor.setOnClickListener(v -> Helper.showPlayStoreForApp(getActivity(), "com.offiwiz.pdf.editor.reader"));

            ImageView imageClosePdfEditor = view.findViewById(R.id.close_pdf_editor_fragment);
            imageClosePdfEditor.setOnClickListener(v -> dismiss());
        }

       checkSizeWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkSizeWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppDialogTheme);
    }

    public void onCreate() {
        super.onResume();
        checkSizeWindow();
    }

    private void checkSizeWindow() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = getDialog().getWindow();

        Point size = new Point();

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width = size.x;
        int height = size.y;

        // Worked example: a 1080 x 1920 display gives a window of 864 x 1728 pixels, since the
        // casts drop any fraction.
        window.setLayout((int) (width * 0.8), (int) (height * 0.9));
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        int selector = getArguments().getInt("anIntToSend");

        if (selector == 2)
            v = inflater.inflate(R.layout.alert_pdf_editor, null);

        checkSizeWindow();

        return v;
    }
}
