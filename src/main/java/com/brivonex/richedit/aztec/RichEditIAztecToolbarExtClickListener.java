/*
 * Callbacks a toolbar fires for insert, save, hide-keyboard and media actions.
 */
package com.brivonex.richedit.aztec;

public interface RichEditIAztecToolbarExtClickListener {

    void onToolbarInsertArticleClicked();

    void  onToolbarSaveArticleClicked();

    void onToolbarHideKeyBoardClicked();

    void onToolbarMediaClicked();
}
