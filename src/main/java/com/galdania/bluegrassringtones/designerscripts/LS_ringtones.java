/*
 * Applies the same layout as LS_notif, value for value: a full-width title bar, two views sharing
 * the rectangle below it, two views sized 0.76 of height, and a column of controls each placed
 * under the one above. Every column top depends on an earlier view's top and height, so the blocks
 * must keep this order.
 */
package com.galdania.bluegrassringtones.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ringtones {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        // scaleAll runs before the placements, so the position and size set below win for each
        // named view; any name absent from views makes get return null and .vw throw
        // NullPointerException.
        LayoutBuilder.scaleAll(views);

        views.get("titlelabel").vw.setLeft((int)(0 + 0 *width));
        views.get("titlelabel").vw.setWidth((int)(0 + 1 *width));
        views.get("titlelabel").vw.setHeight((int)(0 + 0.1 *height));
        views.get("titlelabel").vw.setTop((int)(0 + 0 *height));

        views.get("listview1").vw.setLeft((int)(0 + 0 *width));
        views.get("listview1").vw.setWidth((int)(0 + 1 *width));
        views.get("listview1").vw.setHeight((int)(0 + 0.8 *height));
        // The title bar is 0.1 of height, so at 720x1280 listview1 and baselista both start at 128
        // and are 1024 tall, ending at 1152.
        views.get("listview1").vw.setTop(views.get("titlelabel").vw.getTop() + views.get("titlelabel").vw.getHeight() + (int)(0 + 0 *height));

        views.get("baselista").vw.setLeft((int)(0 + 0 *width));
        views.get("baselista").vw.setWidth((int)(0 + 1 *width));
        views.get("baselista").vw.setHeight((int)(0 + 0.8 *height));
        views.get("baselista").vw.setTop(views.get("titlelabel").vw.getTop() + views.get("titlelabel").vw.getHeight() + (int)(0 + 0 *height));

        views.get("panelfile").vw.setLeft((int)(0 + 0 *width));
        views.get("panelfile").vw.setWidth((int)(0 + 1 *width));
        views.get("panelfile").vw.setHeight((int)(0 + 0.76 *height));
        // panelfile starts at 0.1 of height (128 at 1280) and is 972 tall, while baseplay below
        // takes the same size with top 0.
        views.get("panelfile").vw.setTop((int)(0 + 0.1 *height));

        views.get("baseplay").vw.setLeft((int)(0 + 0 *width));
        views.get("baseplay").vw.setWidth((int)(0 + 1 *width));
        views.get("baseplay").vw.setHeight((int)(0 + 0.76 *height));
        views.get("baseplay").vw.setTop((int)(0 + 0 *height));

        views.get("titololabel").vw.setLeft((int)(0 + 0.1 *width));
        views.get("titololabel").vw.setWidth((int)(0 + 0.8 *width));
        views.get("titololabel").vw.setHeight((int)(0 + 0.1 *height));
        views.get("titololabel").vw.setTop((int)(0 + 0.01 *height));

        views.get("playbutton").vw.setLeft((int)(0 + 0.15 *width));
        views.get("playbutton").vw.setWidth((int)(0 + 0.3 *width));
        views.get("playbutton").vw.setHeight((int)(0 + 0.12 *height));
        views.get("playbutton").vw.setTop((int)(views.get("titololabel").vw.getTop() + views.get("titololabel").vw.getHeight() + 0.02 *height));

        // 0.15 + 0.3 + 0.1 + 0.3 + 0.15 = 1, so the pair is centred: at width 720 stop starts at
        // 108 + 216 + 72 = 396.
        views.get("stopbutton").vw.setLeft((int)(views.get("playbutton").vw.getLeft() + views.get("playbutton").vw.getWidth() + 0.1 *width));
        views.get("stopbutton").vw.setWidth((int)(0 + 0.3 *width));
        views.get("stopbutton").vw.setHeight((int)(0 + 0.12 *height));
        views.get("stopbutton").vw.setTop((int)(views.get("titololabel").vw.getTop() + views.get("titololabel").vw.getHeight() + 0.02 *height));

        views.get("setringtonebutton").vw.setLeft((int)(0 + 0.1 *width));
        views.get("setringtonebutton").vw.setWidth((int)(0 + 0.8 *width));
        views.get("setringtonebutton").vw.setHeight((int)(0 + 0.12 *height));
        // The gap here is 0.03 of height, against 0.02 between other rows: at 1280, 165 + 153 +
        // 38.4 truncates to 356.
        views.get("setringtonebutton").vw.setTop((int)(views.get("stopbutton").vw.getTop() + views.get("stopbutton").vw.getHeight() + 0.03 *height));

        views.get("setdefaultbutton").vw.setLeft((int)(0 + 0.1 *width));
        views.get("setdefaultbutton").vw.setWidth((int)(0 + 0.8 *width));
        views.get("setdefaultbutton").vw.setHeight((int)(0 + 0.12 *height));
        views.get("setdefaultbutton").vw.setTop((int)(views.get("setringtonebutton").vw.getTop() + views.get("setringtonebutton").vw.getHeight() + 0.02 *height));

        // Equal 0.44 margins centre this 0.12-wide button.
        views.get("emailbutton").vw.setLeft((int)(0 + 0.44 *width));
        views.get("emailbutton").vw.setWidth((int)(0 + 0.12 *width));
        views.get("emailbutton").vw.setHeight((int)(0 + 0.08 *height));
        views.get("emailbutton").vw.setTop((int)(views.get("setdefaultbutton").vw.getTop() + views.get("setdefaultbutton").vw.getHeight() + 0.02 *height));

        views.get("chiudibutton").vw.setLeft((int)(0 + 0.1 *width));
        views.get("chiudibutton").vw.setWidth((int)(0 + 0.8 *width));
        views.get("chiudibutton").vw.setHeight((int)(0 + 0.1 *height));
        // The column's bottom at 720x1280 is 826 + 128 = 954, after emailbutton at 712 with height
        // 102.
        views.get("chiudibutton").vw.setTop((int)(views.get("emailbutton").vw.getTop() + views.get("emailbutton").vw.getHeight() + 0.01 *height));

    }
}
