/*
 * getInstance always returns the one eagerly created instance whatever context is given, and
 * isLoggedIn always answers false.
 */
package de.talnolor.framework;

/**
 * Stand-in for the cloud sign-in service: this app has no user accounts, so nobody is ever
 * signed in.
 */
public class LoginManager
{
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager()
    {
    }

    public static LoginManager getInstance(AppContext context)
    {
        return INSTANCE;
    }

    public boolean isLoggedIn()
    {
        return false;
    }
}
