package pelbetec;

public class MoveAction {

    /** Which of the editor's fields the move applies to (0, 1 or 2: MA1, MA2, Size). */
    int m_field;
    /** How many ticks to move by. */
    int m_numTicks;
}
