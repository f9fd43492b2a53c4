package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ListScreen;

/**
 * The stops and times of the journey taken as my train.
 */
public class MyTrainScreen extends ListScreen
{
    public MyTrainScreen(AppContext context)
    {
        super(context);
        throw new UnsupportedOperationException("not joined yet");
    }
}
