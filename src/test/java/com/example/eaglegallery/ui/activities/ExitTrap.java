/*
 * Swaps in a SecurityManager whose checkExit throws Exit with the requested status, so a
 * System.exit inside the action unwinds as an exception instead of stopping the JVM. Every other
 * permission check is allowed, and the previous manager is restored in finally on every path.
 */
package com.example.eaglegallery.ui.activities;

import java.security.Permission;

/** Runs an action that ends the process, and turns the exit into the status it asked for. */
final class ExitTrap {
    private static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    static int statusOfExitIn(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.run();
        } catch (Exit exit) {
            return exit.status;
        } finally {
            System.setSecurityManager(previous);
        }
        // Reached only when the action returns without trying to exit.
        throw new AssertionError("the process did not exit");
    }
}
