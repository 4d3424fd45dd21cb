/*
 * An exception that carries, besides the failure, the server's per-address errors and the
 * invitations that were still made; the lists are set after construction through the setters.
 */
package velvitro.reader_kotlin.ui.commons.models;

import java.util.Collections;
import java.util.List;

import velvitro.reader.domain.account.Invitation;
import velvitro.reader_kotlin.data.server.invitation.InvitationErrorResponse;

/** Sending invitations failed for some addresses: the server's errors and the invitations that were made. */
public class SendInvitationException extends Exception {

    /**
     * Both lists start empty, so a catcher reads empty lists rather than null from a getter whose
     * setter was never called.
     */
    private List<InvitationErrorResponse> errors = Collections.emptyList();
    private List<Invitation> invitations = Collections.emptyList();

    public List<InvitationErrorResponse> getErrors() {
        return errors;
    }

    public void setErrors(List<InvitationErrorResponse> errors) {
        this.errors = errors;
    }

    public List<Invitation> getInvitations() {
        return invitations;
    }

    public void setInvitations(List<Invitation> invitations) {
        this.invitations = invitations;
    }
}
