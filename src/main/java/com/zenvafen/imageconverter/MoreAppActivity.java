/*
 * Supplies the list of other apps that the inherited more-apps screen shows, and a static helper
 * that opens that screen. createMoreApps builds seven entries with MoreAppModel.Builder. Each
 * entry takes its name and description from string resources, has a background and an icon
 * drawable, and names a package. The base class decides how the entries are shown and used.
 */
package com.zenvafen.imageconverter;

import android.app.Activity;
import android.content.Intent;

import com.zenvafen.moreapplib.MoreAppBasedActivity;
import com.zenvafen.moreapplib.MoreAppModel;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends MoreAppBasedActivity {

    /**
     * Starts this activity from the given one with an explicit intent that carries no extras.
     */
    public static void startMoreAppActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MoreAppActivity.class));
    }

    @Override
    public List<MoreAppModel> createMoreApps() {
        // A new list is built on each call, and getString reads the names and descriptions from
        // resources at that moment.
        List<MoreAppModel> moreAppModels = new ArrayList<>();
        // Each entry pairs its display data with the package name of the app it points to; the
        // order of the builder calls varies between entries.
        moreAppModels.add(new MoreAppModel.Builder()
                .appName(getString(R.string.pdf_converter))
                .background(R.drawable.bg_pdf_converter)
                .icon(R.drawable.icon_pdf_converter)
                .description(getString(R.string.more_pdf_converter_sub_text))
                .packageName("com.zenvafen.pdfconverter")
                .build());
        moreAppModels.add(new MoreAppModel.Builder()
                .appName(getString(R.string.music_converter))
                .background(R.drawable.bg_mp3_converter)
                .icon(R.drawable.icon_music_converter)
                .description(getString(R.string.more_mp3_converter_sub_text))
                .packageName("com.zenvafen.musicconverter")
                .build());
        moreAppModels.add(new MoreAppModel.Builder()
                .appName(getString(R.string.video_converter))
                .background(R.drawable.bg_video_converter)
                .icon(R.drawable.icon_video_converter)
                .description(getString(R.string.more_video_converter_sub_text))
                .packageName("com.zenvafen.videoconverter")
                .build());
        moreAppModels.add(new MoreAppModel.Builder()
                .appName(getString(R.string.camera_translator))
                .background(R.drawable.bg_camera_translator)
                .icon(R.drawable.icon_camera_translator)
                .description(getString(R.string.more_camera_sub_text))
                .packageName("com.zenvafen.cameratranslator")
                .build());
        moreAppModels.add(new MoreAppModel.Builder()
                .appName(getString(R.string.voice_translator))
                .background(R.drawable.bg_voice_translator)
                .icon(R.drawable.icon_voice_translator)
                .packageName("com.zenvafen.translatevoice")
                .description(getString(R.string.more_voice_translator_sub_text))
                .build());
        moreAppModels.add(new MoreAppModel.Builder()
                .appName(getString(R.string.dictionary))
                .background(R.drawable.bg_dictionary)
                .icon(R.drawable.icon_dictionary_with_background)
                .description(getString(R.string.more_dictionary_sub_text))
                .packageName("com.zenvafen.dictionary")
                .build());
        moreAppModels.add(new MoreAppModel.Builder()
                .appName(getString(R.string.camera_scanner))
                .background(R.drawable.bg_cam_scanner)
                .icon(R.drawable.icon_cam_scanner)
                .description(getString(R.string.more_cam_scanner_sub_text))
                .packageName("com.zenvafen.scannerdocument")
                .build());
        // The entries keep the order in which they were added, and that is the order handed to the
        // base class.
        return moreAppModels;
    }
}
