// Stand-in for EasyFloat (com.lzf.easyfloat.anim.DefaultAnimator): the float's show/hide
// animation; this stand-in shows and hides without animating.
package com.lzf.easyfloat.anim;

public class DefaultAnimator {
}
