/*
 * Lays out the info screen: a full-screen background, a wide logo near the top, an image under it,
 * a row of three tall equal buttons, and a row of two buttons at the bottom. Each row's top is the
 * previous row's top plus its height plus a gap given as a fraction of height. Each second or
 * third button in a row starts right of its neighbour, so every placement depends on the ones
 * above it.
 */
package com.galdania.bluegrassringtones.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_info {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        // A missing name makes get return null and the .vw access throw NullPointerException.
        views.get("basehome").vw.setLeft((int)(0 + 0 *width));
        views.get("basehome").vw.setWidth((int)(0 + 1 *width));
        views.get("basehome").vw.setHeight((int)(0 + 1 *height));
        views.get("basehome").vw.setTop((int)(0 + 0 *height));

        views.get("logoimage").vw.setLeft((int)(0 + 0.01 *width));
        views.get("logoimage").vw.setWidth((int)(0 + 0.98 *width));
        views.get("logoimage").vw.setHeight((int)(0 + 0.22 *height));
        views.get("logoimage").vw.setTop((int)(0 + 0.05 *height));

        views.get("imageview1").vw.setLeft((int)(0 + 0.1 *width));
        views.get("imageview1").vw.setWidth((int)(0 + 0.8 *width));
        views.get("imageview1").vw.setHeight((int)(0 + 0.15 *height));
        // The sum is truncated once, after adding the gap: at 720x1280 the logo's top 64 plus
        // height 281 plus 25.6 gives 370.
        views.get("imageview1").vw.setTop((int)(views.get("logoimage").vw.getTop() + views.get("logoimage").vw.getHeight() + 0.02 *height));

        views.get("button1").vw.setLeft((int)(0 + 0.03 *width));
        views.get("button1").vw.setWidth((int)(0 + 0.3 *width));
        views.get("button1").vw.setHeight((int)(0 + 0.34 *height));
        views.get("button1").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + 0.05 *height));

        views.get("button2").vw.setLeft((int)(views.get("button1").vw.getLeft() + views.get("button1").vw.getWidth() + 0.02 *width));
        views.get("button2").vw.setWidth((int)(0 + 0.3 *width));
        views.get("button2").vw.setHeight((int)(0 + 0.34 *height));
        // Copying button1's top keeps the three 0.3-wide buttons on one row; at width 720 their
        // lefts come out 21, 251 and 481.
        views.get("button2").vw.setTop(views.get("button1").vw.getTop());

        views.get("button3").vw.setLeft((int)(views.get("button2").vw.getLeft() + views.get("button2").vw.getWidth() + 0.02 *width));
        views.get("button3").vw.setWidth((int)(0 + 0.3 *width));
        views.get("button3").vw.setHeight((int)(0 + 0.34 *height));
        views.get("button3").vw.setTop(views.get("button1").vw.getTop());

        views.get("creditbutton").vw.setLeft((int)(0 + 0.08 *width));
        views.get("creditbutton").vw.setWidth((int)(0 + 0.4 *width));
        views.get("creditbutton").vw.setHeight((int)(0 + 0.1 *height));
        views.get("creditbutton").vw.setTop((int)(views.get("button3").vw.getTop() + views.get("button3").vw.getHeight() + 0.02 *height));

        views.get("privacypolicybutton").vw.setLeft((int)(views.get("creditbutton").vw.getLeft() + views.get("creditbutton").vw.getWidth() + 0.02 *width));
        views.get("privacypolicybutton").vw.setWidth((int)(0 + 0.4 *width));
        views.get("privacypolicybutton").vw.setHeight((int)(0 + 0.1 *height));
        // Uses creditbutton's top formula rather than reading its top; the result matches (1086 at
        // 720x1280), so both buttons share the row.
        views.get("privacypolicybutton").vw.setTop((int)(views.get("button3").vw.getTop() + views.get("button3").vw.getHeight() + 0.02 *height));

    }
}
