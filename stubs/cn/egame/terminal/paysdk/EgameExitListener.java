package cn.egame.terminal.paysdk;

/** Stand-in for the China Telecom game SDK exit listener. */
public interface EgameExitListener {
    void exit();

    void cancel();
}
