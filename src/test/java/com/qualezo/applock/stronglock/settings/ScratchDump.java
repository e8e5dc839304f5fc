package com.qualezo.applock.stronglock.settings;

import android.view.View;
import android.view.ViewGroup;

final class ScratchDump {
    static void dump(View v, String indent) {
        String id = v.getId() > 0 ? safeName(v) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    static String safeName(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }
}
