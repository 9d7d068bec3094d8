/*
 * Lets ItemTouchHelper callbacks move an adapter's rows by position.
 */
package com.velvafen.tzb123.common.itemtouch;

/**
 * Implemented by adapters whose rows can be dragged to a new position.
 */
public interface IOperationData {
    /**
     * Both values are adapter positions of the dragged row and the row it is over.
     */
    void onItemMove(int fromPosition, int toPosition);
}
