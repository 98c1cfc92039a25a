/*
 * No-op click overloads, with or without an item, to override selectively.
 */
package io.iplay.openlive.presenter;

public class PresenterClick{
public void click(PresentImpl t){};
public void click(){};
}
