/*
 * Callback type with one method, onClose, which takes no arguments and returns nothing.
 */
package com.galdelix.playtimex1216;

public interface Onzealpha {
    void onClose();
}
