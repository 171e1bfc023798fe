// Stand-in for FancyAlertDialog's Icon visibility.
package com.shashank.sony.fancydialoglib;

public enum Icon {
    Visible
}
