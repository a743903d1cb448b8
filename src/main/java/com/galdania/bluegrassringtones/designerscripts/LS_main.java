/*
 * Lays out the main menu: a full-screen background, a logo, three full-width buttons of shrinking
 * height stacked below it, and two half-width buttons side by side at the bottom. Each row's top
 * is the row above's top plus its height plus 0.02 of height, so the order of the blocks matters.
 */
package com.galdania.bluegrassringtones.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        // basehome spans the whole area from 0,0; every name used here must be in views, or get
        // returns null and .vw throws NullPointerException.
        views.get("basehome").vw.setLeft((int)(0 + 0 *width));
        views.get("basehome").vw.setWidth((int)(0 + 1 *width));
        views.get("basehome").vw.setHeight((int)(0 + 1 *height));
        views.get("basehome").vw.setTop((int)(0 + 0 *height));

        views.get("logoimage").vw.setLeft((int)(0 + 0.01 *width));
        views.get("logoimage").vw.setWidth((int)(0 + 0.98 *width));
        views.get("logoimage").vw.setHeight((int)(0 + 0.22 *height));
        views.get("logoimage").vw.setTop((int)(0 + 0.05 *height));

        views.get("ringtonesbutton").vw.setLeft((int)(0 + 0.04 *width));
        views.get("ringtonesbutton").vw.setWidth((int)(0 + 0.92 *width));
        views.get("ringtonesbutton").vw.setHeight((int)(0 + 0.2 *height));
        views.get("ringtonesbutton").vw.setTop((int)(views.get("logoimage").vw.getTop() + views.get("logoimage").vw.getHeight() + 0.02 *height));

        views.get("notificationsbutton").vw.setLeft((int)(0 + 0.04 *width));
        views.get("notificationsbutton").vw.setWidth((int)(0 + 0.92 *width));
        views.get("notificationsbutton").vw.setHeight((int)(0 + 0.12 *height));
        // At 720x1280 the logo ends at 64 + 281 and ringtones starts at 370, 256 tall, so
        // notifications starts at (int)(370 + 256 + 25.6) = 651.
        views.get("notificationsbutton").vw.setTop((int)(views.get("ringtonesbutton").vw.getTop() + views.get("ringtonesbutton").vw.getHeight() + 0.02 *height));

        views.get("guitarringtonesbutton").vw.setLeft((int)(0 + 0.04 *width));
        views.get("guitarringtonesbutton").vw.setWidth((int)(0 + 0.92 *width));
        views.get("guitarringtonesbutton").vw.setHeight((int)(0 + 0.1 *height));
        views.get("guitarringtonesbutton").vw.setTop((int)(views.get("notificationsbutton").vw.getTop() + views.get("notificationsbutton").vw.getHeight() + 0.02 *height));

        views.get("infobutton").vw.setLeft((int)(0 + 0.04 *width));
        views.get("infobutton").vw.setWidth((int)(0 + 0.44 *width));
        views.get("infobutton").vw.setHeight((int)(0 + 0.1 *height));
        views.get("infobutton").vw.setTop((int)(views.get("guitarringtonesbutton").vw.getTop() + views.get("guitarringtonesbutton").vw.getHeight() + 0.02 *height));

        // Starts 0.04 of width right of infobutton: at width 720, 28 + 316 + 28.8 truncates to
        // 372, so the button ends at 688.
        views.get("creditbutton").vw.setLeft((int)(views.get("infobutton").vw.getLeft() + views.get("infobutton").vw.getWidth() + 0.04 *width));
        views.get("creditbutton").vw.setWidth((int)(0 + 0.44 *width));
        views.get("creditbutton").vw.setHeight((int)(0 + 0.1 *height));
        // Copying infobutton's top puts both buttons on one row, which ends at 1110 when height is
        // 1280.
        views.get("creditbutton").vw.setTop(views.get("infobutton").vw.getTop());

    }
}
