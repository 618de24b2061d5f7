package com.lorvador.bemyteacher.event;

/**
 * Adds nothing, so it reuses the account-holding behaviour of its parent.
 */
public class ReportHolder extends RegisterAccountHolder {
}
