/*
 * Declares a class that takes a ReaderRepository and has no body or members.
 */
package app.usecase

import app.config.repository.ReaderRepository

class ReaderBootstrap(repository: ReaderRepository)
