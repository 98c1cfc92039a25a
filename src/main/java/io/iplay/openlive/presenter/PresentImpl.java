/*
 * Serializable list item whose view type is resolved against a TypeFactoryImpl.
 */
package io.iplay.openlive.presenter;

import java.io.Serializable;

public interface PresentImpl extends Serializable {
int itemType(TypeFactoryImpl factoryImpl);
}
