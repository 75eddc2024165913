// Package common_models holds the structs shared by this library's Go packages and, through
// gobind, by their Java callers.
package common_models

// AuthFactor is one factor of an authentication: its kind and its value.
type AuthFactor struct {
	Type  string
	Value string
}

// ClearFile is a decrypted file held in memory.
type ClearFile struct {
	Filename    string
	MessageId   string
	FileContent []byte
}

// ClearPath is a decrypted file written to disk at Path.
type ClearPath struct {
	Filename  string
	MessageId string
	Path      string
}

// EncryptedFileHeader is the unencrypted header at the start of an encrypted file.
type EncryptedFileHeader struct {
	Version   string
	MessageId string
}
