/*
 * click() does nothing; the class is not final, so subclasses can override it.
 */
package io.iplay.openlive.presenter;

public class PlayAudioClick {
public void click() {

}
}
