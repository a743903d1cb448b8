/*
 * Lays out the credits screen for a given width and height. After library scaling it stacks a
 * full-width title, two side-by-side images, a tall text area and a wide button. Each view after
 * the title takes its top from the bottom edge of the row above, so the blocks must run in this
 * order.
 */
package com.galdania.bluegrassringtones.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_credits {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Scaling runs first, and the settings below then replace each named view's position and
        // size.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        // Each name must be a key in views, or get returns null and .vw throws
        // NullPointerException.
        views.get("titlelicense").vw.setLeft((int)(0 + 0.01 *width));
        views.get("titlelicense").vw.setWidth((int)(0 + 0.98 *width));
        views.get("titlelicense").vw.setHeight((int)(0 + 0.18 *height));
        views.get("titlelicense").vw.setTop((int)(0 + 0 *height));

        views.get("imageview1").vw.setLeft((int)(0 + 0.09 *width));
        views.get("imageview1").vw.setWidth((int)(0 + 0.4 *width));
        views.get("imageview1").vw.setHeight((int)(0 + 0.1 *height));
        // At 720x1280 the title is 230 tall (0.18*1280 truncated), so both images start at 230;
        // the trailing zero term adds nothing.
        views.get("imageview1").vw.setTop(views.get("titlelicense").vw.getTop() + views.get("titlelicense").vw.getHeight() + (int)(0 + 0 *height));

        views.get("imageview2").vw.setLeft((int)(views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth() + 0.02 *width));
        views.get("imageview2").vw.setWidth((int)(0 + 0.4 *width));
        views.get("imageview2").vw.setHeight((int)(0 + 0.1 *height));
        views.get("imageview2").vw.setTop(views.get("titlelicense").vw.getTop() + views.get("titlelicense").vw.getHeight() + (int)(0 + 0 *height));

        views.get("creditstext").vw.setLeft((int)(0 + 0.03 *width));
        views.get("creditstext").vw.setWidth((int)(0 + 0.94 *width));
        views.get("creditstext").vw.setHeight((int)(0 + 0.58 *height));
        views.get("creditstext").vw.setTop(views.get("imageview2").vw.getTop() + views.get("imageview2").vw.getHeight() + (int)(0 + 0 *height));

        views.get("privacypolicybutton").vw.setLeft((int)(0 + 0.02 *width));
        views.get("privacypolicybutton").vw.setWidth((int)(0 + 0.96 *width));
        views.get("privacypolicybutton").vw.setHeight((int)(0 + 0.1 *height));
        // Row heights total 0.96 of height: at 1280 the button ends at 1228, leaving 52 pixels
        // free.
        views.get("privacypolicybutton").vw.setTop(views.get("creditstext").vw.getTop() + views.get("creditstext").vw.getHeight() + (int)(0 + 0 *height));

    }
}
